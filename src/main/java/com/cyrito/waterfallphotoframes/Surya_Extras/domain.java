package com.cyrito.waterfallphotoframes.Surya_Extras;

import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class domain {

    private static Retrofit domainretro;

    /**
     * Built on the first call and reused afterwards. Responses are parsed by the Simple XML
     * converter.
     */
    public static Retrofit getDomainClient() {
        if (domainretro == null) {
            domainretro = new Retrofit.Builder().baseUrl("http://apps.example/").addConverterFactory(SimpleXmlConverterFactory.create()).build();
        }
        return domainretro;
    }
}
