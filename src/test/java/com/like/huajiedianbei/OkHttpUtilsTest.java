/*
 * Checks how OkHttpUtils.doPost reports a failed call: the handler still gets a message that
 * carries the what it was given and no parsed bean.
 */
package com.like.huajiedianbei;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.like.huajiedianbei.http.CallUrls;
import com.like.huajiedianbei.http.OkHttpUtils;
import com.like.huajiedianbei.main.home.bean.HomeBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class OkHttpUtilsTest extends AppTestBase {

    @Test
    public void aFailedCallReachesTheHandlerWithItsWhatAndNoBean() throws Exception {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        // Binding port 0 takes a free loopback port, and the socket closes at the end of the
        // block, so nothing should be listening at that address.
        try (ServerSocket closed = new ServerSocket(0, 1, loopback)) {
            // PFURL is a field of the enum constant, so this address holds for every later
            // HomeGetInfo call in the same run.
            CallUrls.HomeGetInfo.PFURL = "http://" + loopback.getHostAddress() + ":" + closed.getLocalPort() + "/?service=";
        }
        List<Message> got = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Message.obtain copies the message, because the looper recycles the original once
                // handleMessage returns.
                got.add(Message.obtain(msg));
            }
        };
        // The last argument is the what the handler is expected to receive back.
        OkHttpUtils.doPost(RuntimeEnvironment.getApplication(), CallUrls.HomeGetInfo, new HashMap<>(), HomeBean.class, handler, 7);
        waitFor(() -> !got.isEmpty());
        assertEquals(7, got.get(0).what);
        assertNull(got.get(0).obj);
    }
}
