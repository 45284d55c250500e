/* Part of the IM library stand-in: what the client keeps in this process (not the real library). */
package com.countrygarden.imlibrary.service;

import com.countrygarden.imlibrary.model.ImMessageInfoModel;
import com.countrygarden.imlibrary.model.ImUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class ImStore {
    final List<ImMessageInfoModel> messages = new ArrayList<>();
    final Set<String> readIds = new HashSet<>();
    final Map<String, ImUserInfo> users = new HashMap<>();
    final Set<String> blocked = new HashSet<>();
    final Map<String, Integer> conversationTypes = new HashMap<>();
}
