// Stand-in for the Facebook SDK's com.facebook.HttpMethod (POST is used by the stand-in
// LoginManager only).
package com.facebook;

public enum HttpMethod {
    GET,
    POST
}
