// Stand-in for the Umeng social SDK's request types; only the one the app asks for.
package com.umeng.socialize.bean;

public enum RequestType {
    SOCIAL
}
