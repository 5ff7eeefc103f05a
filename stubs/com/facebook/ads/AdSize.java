// Stand-in for an ad SDK's banner size: the constant that MainActivity uses.
package com.facebook.ads;

public enum AdSize {
    BANNER_320_50
}
