// Stand-in for Umeng Share's com.umeng.socialize.bean.SHARE_MEDIA, written for this project (no real service).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
