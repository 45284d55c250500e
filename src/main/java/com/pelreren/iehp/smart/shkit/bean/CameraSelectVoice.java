/*
 * Describes one selectable camera voice option as an int type, a title and a tip text; with only
 * the default constructor, each field stays 0 or null until its setter runs.
 */
package com.pelreren.iehp.smart.shkit.bean;

import java.io.Serializable;

/**
 * description : 摄像头选择语音实体类
 */
public class CameraSelectVoice implements Serializable {
    private int voiceType;
    private String voiceTitle;
    /**
     * 语音提示
     */
    private String voiceTip;

    public int getVoiceType() {
        return voiceType;
    }

    public void setVoiceType(int voiceType) {
        this.voiceType = voiceType;
    }

    public String getVoiceTitle() {
        return voiceTitle;
    }

    public void setVoiceTitle(String voiceTitle) {
        this.voiceTitle = voiceTitle;
    }

    public String getVoiceTip() {
        return voiceTip;
    }

    public void setVoiceTip(String voiceTip) {
        this.voiceTip = voiceTip;
    }
}
