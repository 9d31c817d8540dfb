/*
 * Checks that the view model's search ends with an empty list, not an error, in two cases: when
 * the reply is an object without a quotes list, and when no server is listening. A bare local HTTP
 * server supplies the reply. serviceAt aims the quotes service at it, and load runs one search and
 * waits until the loading flag clears.
 */
package com.welmetor.gbapk.progbversion.latestgb.StylishFont.utils;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.sun.net.httpserver.HttpServer;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.models.GBWTSUP_SearchResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GBWTSUP_MainViewModelTest {

    /**
     * Sets the URL property first and then nulls the cached instance, so getInstance does not
     * return a service made for another server.
     */
    private static GBWTSUP_QuotesService serviceAt(HttpServer server) throws Exception {
        System.setProperty("quotes.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        Field instance = GBWTSUP_QuotesService.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return GBWTSUP_QuotesService.getInstance();
    }

    private static List<GBWTSUP_SearchResult.QuotesListBean> load(GBWTSUP_QuotesService service) throws Exception {
        GBWTSUP_MainViewModel model = new GBWTSUP_MainViewModel(service);
        model.loadSearchResult("Love");
        // Loading turns true as soon as the search starts, before any reply arrives.
        assertTrue(model.getLoadingStatus().getValue());
        // Polls up to 100 times at 50 ms, idling the main looper so the result can be delivered.
        for (int i = 0; i < 100 && model.getLoadingStatus().getValue(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(false, model.getLoadingStatus().getValue());
        return model.getSearch().getValue();
    }

    @Test
    public void missingListOrFailedCallGivesEmptyList() throws Exception {
        HttpServer server = HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The content length of 2 matches the two bytes of {} written next.
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        server.start();
        GBWTSUP_QuotesService service = serviceAt(server);
        assertTrue(load(service).isEmpty());
        // With the server stopped, the second load on the same service fails to connect, so only
        // the failure path differs.
        server.stop(0);
        assertTrue(load(service).isEmpty());
    }
}
