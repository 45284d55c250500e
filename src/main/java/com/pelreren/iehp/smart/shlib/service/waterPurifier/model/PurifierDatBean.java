package com.pelreren.iehp.smart.shlib.service.waterPurifier.model;

import java.io.Serializable;

/**
 * json实体类
 */

public class PurifierDatBean implements Serializable {}
