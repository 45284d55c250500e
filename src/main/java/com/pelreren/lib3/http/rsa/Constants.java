package com.pelreren.lib3.http.rsa;

/**
 * 这里统一放置字符集
 */
public class Constants {  
  
  /** 默认字符编码 */  
  public final static String DEFAULT_CHARSET = "UTF-8"; 
}
