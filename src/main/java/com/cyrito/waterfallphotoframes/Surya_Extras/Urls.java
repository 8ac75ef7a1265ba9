/*
 * Retrofit endpoints, each a GET of an XML file resolved against the client's base URL; each asks
 * for XML and parses the body into SuryaApps.
 */
package com.cyrito.waterfallphotoframes.Surya_Extras;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface Urls {
    @Headers("Accept: application/xml")
    @GET("moreapps.xml")
    public Call<SuryaApps> AppMoreApps();

    @Headers("Accept: application/xml")
    @GET("trybackapps.xml")
    public Call<SuryaApps> getExitApps();
    @Headers("Accept: application/xml")
    @GET("topapps.xml")
    Call<SuryaApps> HomePageApps();
    @Headers("Accept: application/xml")
    @GET("dualapps.xml")
    Call<SuryaApps> PreviewApps();
}
