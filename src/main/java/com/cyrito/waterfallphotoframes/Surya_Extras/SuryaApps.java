/*
 * Root object for Simple XML parsing: app entries sit directly under the suryaapps element, with
 * no element wrapping the list.
 */
package com.cyrito.waterfallphotoframes.Surya_Extras;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "suryaapps")
public class SuryaApps {
    @ElementList(inline = true)
    private ArrayList<Surya_Applications> appList;

    public ArrayList<Surya_Applications> getAppList() {
        return appList;
    }
}
