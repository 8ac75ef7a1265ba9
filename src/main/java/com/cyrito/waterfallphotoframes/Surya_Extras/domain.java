package com.cyrito.waterfallphotoframes.Surya_Extras;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class domain {

    private static Retrofit domainretro;

    /**
     * Built on the first call and reused afterwards, until AppIds.Surya_APPS_SERVER changes.
     * Responses are parsed by the Simple XML converter, and callbacks are posted to the main
     * thread, as Retrofit does on a device.
     */
    public static Retrofit getDomainClient() {
        if (domainretro == null || !domainretro.baseUrl().toString().equals(AppIds.Surya_APPS_SERVER)) {
            domainretro = new Retrofit.Builder().baseUrl(AppIds.Surya_APPS_SERVER).addConverterFactory(SimpleXmlConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post).build();
        }
        return domainretro;
    }
}
