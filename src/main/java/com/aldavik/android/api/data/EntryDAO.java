/*
 * Maps one entry element of the XML feed read by VksApi, with every value kept as text,
 * coordinates included.
 */
package com.aldavik.android.api.data;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "entry")
public class EntryDAO {
    @Element(name = "Datum")
    public String datum;
    @Element(name = "Zeit")
    public String zeit;
    @Element(name = "Land")
    public String land;
    @Element(name = "PLZ")
    public String plz;
    @Element(name = "Ort")
    public String ort;
    @Element(name = "Grund")
    public String grund;
    @Element(name = "lat")
    public String lat;
    @Element(name = "lon")
    public String lon;
    /**
     * Has no Simple XML annotation, so the parser leaves it null.
     */
    public Long distance;
}
