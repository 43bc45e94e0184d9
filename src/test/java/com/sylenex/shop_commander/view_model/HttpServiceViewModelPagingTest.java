/*
 * Checks how HttpServiceViewModel.getFreeOpenCourses merges pages into the ReplyDataWrapper it
 * posts. The JSON comes from a MockWebServer whose URL is put in the shop_commander.base_url
 * property before the class's tests and restored after them. load enqueues one response, calls the
 * view model and waits until the observer has counted a new value, so responses are used in the
 * order the tests queue them. newViewModel drains recorded requests and builds a fresh view model,
 * so each test starts with an empty list.
 */
package com.sylenex.shop_commander.view_model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sylenex.shop_commander.reply.FreeOpenCoursesData.FreeOpenCourse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * HttpServiceViewModel's paging into ReplyDataWrapper, over HTTP to a server on loopback.
 * HttpServiceRepository reads its base URL once per class loader; the distinct Config gives this
 * class a sandbox (class loader) of its own, so tests of other classes keep theirs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.sylenex.shop_commander.view_model")
public class HttpServiceViewModelPagingTest {
    private static final MockWebServer server = new MockWebServer();
    private static String previousBaseUrl;
    private HttpServiceViewModel viewModel;
    private int changes;

    @BeforeClass
    public static void startServer() throws Exception {
        server.start();
        // Saved so stopServer can restore it, or clear it when it was unset.
        previousBaseUrl = System.getProperty("shop_commander.base_url");
        System.setProperty("shop_commander.base_url", server.url("/api/app/v1_1_n/").toString());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
        if (previousBaseUrl == null) {
            System.clearProperty("shop_commander.base_url");
        } else {
            System.setProperty("shop_commander.base_url", previousBaseUrl);
        }
    }

    @Before
    public void newViewModel() throws Exception {
        // With a zero timeout, takeRequest returns null once none is queued, so this loop empties
        // the record.
        while (server.takeRequest(0, TimeUnit.SECONDS) != null) {
            // requests of an earlier test
        }
        viewModel = new HttpServiceViewModel(RuntimeEnvironment.getApplication(), new LoadingViewModel());
        // Every value posted bumps changes, which load compares against to know its request was
        // answered.
        viewModel.freeOpenCoursesReplyDataWrapper.observeForever(wrapper -> changes++);
    }

    @Test
    public void pageOneStartsTheListAndLaterPagesAddToIt() throws Exception {
        ReplyDataWrapper<List<FreeOpenCourse>, FreeOpenCourse> wrapper = load(1, page(1, 2));
        assertEquals(Arrays.asList(1, 2), ids(wrapper));
        assertFalse(wrapper.hasNoData());

        wrapper = load(2, page(3));
        assertEquals(Arrays.asList(1, 2, 3), ids(wrapper));
        // Page 1 gave [1, 2] and page 2 appended [3], so the page number is now 2.
        assertEquals(2, wrapper.getPage());
        assertFalse(wrapper.hasNoMoreData());

        wrapper = load(3, page());
        assertEquals(Arrays.asList(1, 2, 3), ids(wrapper));
        // An empty page 3 keeps [1, 2, 3] and marks that no more data follows. Loading page 1
        // again then replaces the list with [9].
        assertTrue(wrapper.hasNoMoreData());

        wrapper = load(1, page(9));
        assertEquals(Arrays.asList(9), ids(wrapper));

        // Requests are recorded in order, so the first is the page 1 load, with page=1 in its
        // body.
        RecordedRequest request = server.takeRequest();
        assertEquals("/api/app/v1_1_n/Freecoursevideo/getIndex", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("page=1"));
        assertTrue(server.takeRequest().getBody().readUtf8().contains("page=2"));
    }

    @Test
    public void failureWithNoListShowsTheNetworkErrorAndLaterFailuresKeepTheList() throws Exception {
        ReplyDataWrapper<List<FreeOpenCourse>, FreeOpenCourse> wrapper = load(1, new MockResponse().setResponseCode(500));
        assertTrue(wrapper.shouldShowNetworkError());

        wrapper = load(1, page(4));
        assertFalse(wrapper.shouldShowNetworkError());

        // A failed page 2 after a successful page 1 keeps [4], leaves the page at 1 and shows no
        // network error.
        wrapper = load(2, new MockResponse().setResponseCode(500));
        assertFalse(wrapper.shouldShowNetworkError());
        assertEquals(Arrays.asList(4), ids(wrapper));
        assertEquals(1, wrapper.getPage());
    }

    private ReplyDataWrapper<List<FreeOpenCourse>, FreeOpenCourse> load(int page, MockResponse response) throws InterruptedException {
        server.enqueue(response);
        int before = changes;
        viewModel.getFreeOpenCourses(page);
        long deadline = System.currentTimeMillis() + 10_000;
        // Sleeping gives the call time to finish, and idling the main looper runs anything posted
        // to it. After 10 seconds without a change, the old value is returned and the caller's
        // assertions fail.
        while (changes == before && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return viewModel.freeOpenCoursesReplyDataWrapper.getValue();
    }

    private static MockResponse page(int... ids) {
        StringBuilder list = new StringBuilder();
        for (int id : ids) {
            // page(1, 2) gives [{"id":1},{"id":2}] and page() an empty list, both inside an
            // envelope with code 1.
            list.append(list.length() == 0 ? "" : ",").append("{\"id\":").append(id).append('}');
        }
        return new MockResponse().setBody("{\"code\":1,\"msg\":\"\",\"data\":{\"list\":[" + list + "]}}");
    }

    private static List<Integer> ids(ReplyDataWrapper<List<FreeOpenCourse>, FreeOpenCourse> wrapper) {
        List<Integer> ids = new ArrayList<>();
        for (FreeOpenCourse course : wrapper.getTotalList()) {
            ids.add(course.getId());
        }
        return ids;
    }
}
