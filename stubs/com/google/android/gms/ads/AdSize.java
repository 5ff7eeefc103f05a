// Stand-in for an ad SDK's banner size: the constant that MainActivity uses.
package com.google.android.gms.ads;

public enum AdSize {
    BANNER
}
