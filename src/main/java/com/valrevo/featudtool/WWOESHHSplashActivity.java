package com.valrevo.featudtool;

import com.ad.splash.SplashActivity;

public class WWOESHHSplashActivity extends SplashActivity
{

}
