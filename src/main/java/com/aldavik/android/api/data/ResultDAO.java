/*
 * Root of the VKS XML reply. The entry elements sit inside a wrapping entries element, because the
 * ElementList is not inline.
 */
package com.aldavik.android.api.data;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "result")
public class ResultDAO {
    @ElementList(name = "entries")
    public List<EntryDAO> entries;
}
