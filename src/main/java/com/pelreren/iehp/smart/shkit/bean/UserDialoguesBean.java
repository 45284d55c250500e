/*
 * Holds one line of the voice conversation screen: its text and a flag marking whether the user or
 * the system said it, both set together by the constructor.
 */
package com.pelreren.iehp.smart.shkit.bean;

/**
 * Description：语音对话界面的封装类
 */
public class UserDialoguesBean {
    private String voiceString;//显示语音文案
    private boolean isUser;//判断是用户说还是系统说

    public String getVoiceString() {
        return voiceString;
    }

    public void setVoiceString(String voiceString) {
        this.voiceString = voiceString;
    }

    public boolean isUser() {
        return isUser;
    }

    public void setUser(boolean user) {
        isUser = user;
    }

    public UserDialoguesBean(String voiceString, boolean isUser) {
        this.voiceString = voiceString;
        this.isUser = isUser;
    }
}
