/*
 * Checks the message centre against the backend. A signed-in user sees two messages, newest on
 * top, and tapping one opens it in WebActivity and clears the unread count. Once the session is
 * ended on the backend, the list request is refused: a re-login toast shows and the empty view
 * replaces the list.
 */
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

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The message centre. */
public class MessageCenterTest extends AppTestCase {

    @Test
    public void messagesAreListedNewestFirstAndOpenInFull() throws Exception {
        signIn();
        MessageCenterActivity center = launch(MessageCenterActivity.class);
        assertEquals("消息中心", text(center, R.id.tv_title));
        RecyclerView list = center.findViewById(R.id.rv_list);
        waitFor("the messages", () -> list.getAdapter().getItemCount() == 2);
        // The adapter can report 2 before its rows are laid out; the extra 100 ms lets
        // getChildAt(0) return the first row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View first = list.getChildAt(0);
        assertEquals("订单已发货", text(first, R.id.tv_title));
        assertEquals(View.GONE, center.findViewById(R.id.rl_empty).getVisibility());

        // The message opens in WebActivity, whose intent carries the title and the body as an HTML
        // font snippet.
        first.performClick();
        idle();
        Intent web = shadowOf(center).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("订单已发货", web.getStringExtra("title"));
        assertEquals("<font size=\"20px\">您购买的明前西湖龙井已发货，请注意查收。</font>", web.getStringExtra("content"));
        // Opening the message marks it read, so the backend's icon count drops to 0.
        assertEquals(0, post("index/myIconNumber", "sessionid", sessionid()).getAsJsonObject("data").get("number").getAsInt());
    }

    @Test
    public void endedSessionShowsTheEmptyView() throws Exception {
        signIn();
        // Logging out through the backend ends the session the app still holds, so the app's next
        // list request is refused.
        post("member/logout", "sessionid", sessionid());
        MessageCenterActivity center = launch(MessageCenterActivity.class);
        waitFor("the failed list", () -> center.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertTrue(ShadowToast.showedToast("登录已过期，请重新登录"));
        assertEquals(0, ((RecyclerView) center.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }
}
