package com.cyrito.waterfallphotoframes.Surya_Extras;

import org.simpleframework.xml.Element;

/**
 * One app entry of the app server's list. SKELETON: completed under issue 3.
 */
public class Surya_Applications {
    @Element(name = "name")
    private String name;
    @Element(name = "image")
    private String image;
    @Element(name = "url")
    private String url;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
