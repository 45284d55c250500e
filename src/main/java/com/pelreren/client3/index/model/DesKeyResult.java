/*
 * Response model that carries the key string together with its MD5, so a caller can check the key
 * against the digest.
 */
package com.pelreren.client3.index.model;

import com.pelreren.lib3.model.BaseResultModel;

/**
 * 3DES 密钥：privateKey 去掉前 3 位和后 5 位后即密钥，md5 为密钥的 MD5
 */
public class DesKeyResult extends BaseResultModel {

    private String privateKey;
    private String md5;

    public String getPrivateKey() {
        return privateKey;
    }

    public String getMd5() {
        return md5;
    }
}
