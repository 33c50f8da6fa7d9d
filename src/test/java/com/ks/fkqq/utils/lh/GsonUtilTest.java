/*
 * Pins GsonUtil's conversions: serialising keeps HTML-sensitive characters unescaped and drops
 * null fields, and the list readers accept either the element class or a sample instance.
 */
package com.ks.fkqq.utils.lh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.io.bean.HttpHeader;
import com.io.bean.Rvad;
import com.io.bean.Sookie;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GsonUtilTest {

    @Test
    public void toJsonKeepsHtmlAndLeavesOutNulls() {
        // The second argument is null, so only headkey appears in the output.
        assertEquals("{\"headkey\":\"<a>&'=\"}", GsonUtil.toJson(new HttpHeader("<a>&'=", null)));
    }

    @Test
    public void toBeanAndToListBeanReadTheBeans() {
        Rvad rvad = GsonUtil.toBean("{\"j02\":true,\"j04\":5,\"j05\":3}", Rvad.class);
        assertTrue(rvad.j02);
        assertEquals(5, rvad.j04);
        assertEquals(3, rvad.j05);

        List<Sookie> sookies = GsonUtil.toListBean("[{\"uid\":\"a\"},{\"uid\":\"b\"}]", Sookie.class);
        assertEquals(2, sookies.size());
        assertEquals("b", sookies.get(1).uid);
        // This overload takes an instance, and the elements must still come out as Sookie.
        Sookie first = GsonUtil.toListBean("[{\"uid\":\"a\"}]", new Sookie()).get(0);
        assertEquals("a", first.uid);
    }
}
