package com.cyrito.waterfallphotoframes.Surya_Extras;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One app entry of the app server's list. SuryaApps' inline list names its entries after this
 * root, so each entry is an <app> element directly under <suryaapps>.
 */
@Root(name = "app")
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
