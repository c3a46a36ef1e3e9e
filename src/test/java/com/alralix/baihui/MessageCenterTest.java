package com.alralix.baihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.ui.me.message.MessageCenterActivity;
import com.alralix.baihui.web.WebActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 25: the message centre. */
public class MessageCenterTest extends AppTestCase {

    /** One form POST straight to the backend stand-in, to read or change what it holds. */
    private JsonObject post(String path, String... kv) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/app.php/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static String sessionId() {
        return App.getInstance().getAppComponent().dataManager().getPreferenceHelper().getString("sessionid");
    }

    @Test
    public void messagesAreListedNewestFirstAndOpenInFull() throws Exception {
        signIn();
        MessageCenterActivity center = launch(MessageCenterActivity.class);
        assertEquals("消息中心", ((TextView) center.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = center.findViewById(R.id.rv_list);
        waitFor("the messages", () -> list.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View first = list.getChildAt(0);
        assertEquals("订单已发货", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, center.findViewById(R.id.rl_empty).getVisibility());

        first.performClick();
        idle();
        Intent web = shadowOf(center).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("订单已发货", web.getStringExtra("title"));
        assertEquals("<font size=\"20px\">您购买的明前西湖龙井已发货，请注意查收。</font>", web.getStringExtra("content"));
        assertEquals(0, post("index/myIconNumber", "sessionid", sessionId()).getAsJsonObject("data").get("number").getAsInt());
    }

    @Test
    public void endedSessionShowsTheEmptyView() throws Exception {
        signIn();
        post("member/logout", "sessionid", sessionId());
        MessageCenterActivity center = launch(MessageCenterActivity.class);
        waitFor("the failed list", () -> center.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertTrue(ShadowToast.showedToast("登录已过期，请重新登录"));
        assertEquals(0, ((RecyclerView) center.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }
}
