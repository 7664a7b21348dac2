/*
 * Drives five presenters the way a screen would and checks the callbacks they make and the records
 * the server keeps. Each presenter gets a view built by view(), so every callback, from any
 * presenter, goes into the one shared calls list in the order it arrives. Tests read callbacks by
 * position with callback(n), which waits until the n-th one exists. Each test must therefore make
 * its requests and assertions in the order the callbacks arrive. The last test shows the team
 * invitation pop on a Robolectric activity and clicks its buttons.
 */
package cn.selritor.note.teams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.lxj.xpopup.XPopup;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import cn.selritor.note.R;
import cn.selritor.note.ServerTest;
import cn.selritor.note.bean.PersonalDynamicBean;
import cn.selritor.note.bean.UserGroupBean;
import cn.selritor.note.presenter.JoinNewTeamPresenter;
import cn.selritor.note.presenter.MyTeamPresenter;
import cn.selritor.note.presenter.NewContactPresenter;
import cn.selritor.note.presenter.PersonalPagePresenter;
import cn.selritor.note.presenter.QuitTeamPresenter;
import cn.selritor.note.view.JoinNewTeamView;
import cn.selritor.note.view.MyTeamView;
import cn.selritor.note.view.NewContactView;
import cn.selritor.note.view.PersonalPageView;
import cn.selritor.note.view.QuitTeamView;
import cn.selritor.note.widget.pop.TeamInvitationPop;

/**
 * The team and contact presenters no screen of the sources holds any more, each driven as a
 * screen would drive it (the test is the view and keeps each callback it gets), and the team
 * invitation pop.
 */
public class TeamPresentersTest extends ServerTest {
    /**
     * Each callback from every proxy view of this test instance, oldest first. Element 0 is the
     * method name and element 1 the argument array, which a dynamic proxy passes as null for a
     * method with no parameters. JUnit makes a new instance for each test, so the list starts
     * empty every time.
     */
    private final List<Object[]> calls = new ArrayList<>();

    /** A view of the given type that keeps each callback's name and arguments. */
    private <V> V view(Class<V> type) {
        // The proxy implements only the view interface, and each of its methods records itself and
        // returns null. The view methods therefore need to return void or a reference type: a null
        // returned for a primitive result throws NullPointerException.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(new Object[]{method.getName(), args});
            return null;
        }));
    }

    /** Waits for the n-th callback and gives its name. */
    private String callback(int n) throws InterruptedException {
        // Index n exists once more than n callbacks have come in. For example, callback(1) waits
        // until the list holds at least 2 entries.
        settle(() -> calls.size() > n);
        return (String) calls.get(n)[0];
    }

    /**
     * Reads without waiting, so call it only after callback(n) has returned. A callback with no
     * arguments stored null here, and the cast and index would then throw.
     */
    private Object argument(int n, int index) {
        return ((Object[]) calls.get(n)[1])[index];
    }

    @Test
    public void joiningLooksTheCodeUpWithoutJoiningThenJoinsByGroupId() throws Exception {
        saveLogin("13800000002", "123456");
        JoinNewTeamPresenter join = new JoinNewTeamPresenter(view(JoinNewTeamView.class));
        // Looking the code up must not join: groupJoins is still empty after the lookup's success
        // callback.
        join.getGroupInfo("123456");
        assertEquals("getGroupInfoSuccess", callback(0));
        assertEquals(0, server.records("groupJoins").size());
        // Joining is done by group id, not by the code looked up before, and the server records
        // that id as the string 100.
        join.joinNewTeam("100");
        assertEquals("joinNewTeamSuccess", callback(1));
        assertEquals("100", server.records("groupJoins").get(0).getAsJsonObject().get("groupId").getAsString());
    }

    @Test
    public void myTeamsComeBackOrTheServersReasonWhenNotLoggedIn() throws Exception {
        MyTeamPresenter teams = new MyTeamPresenter(view(MyTeamView.class));
        // No login is saved yet, so the failure callback carries the server's message as its first
        // argument. The same presenter instance succeeds after saveLogin, so it takes the login
        // when it makes the request, not when it is built.
        teams.getMyTeamData("1");
        assertEquals("getMyTeamFailure", callback(0));
        assertEquals("登录已失效，请重新登录", argument(0, 0));
        saveLogin("13800000001", "123456");
        teams.getMyTeamData("1");
        assertEquals("getMyTeamSuccess", callback(1));
    }

    @Test
    public void quittingSendsTheTeamsIdAndHandsTheSameTeamBack() throws Exception {
        saveLogin("13800000002", "123456");
        // The team is parsed with only an id and a name. The quit request carries that id as
        // groupId.
        UserGroupBean team = new Gson().fromJson("{\"id\": 100, \"teamName\": \"语文教研团队\"}", UserGroupBean.class);
        new QuitTeamPresenter(view(QuitTeamView.class)).quitTeam(team);
        assertEquals("quitTeamSuccess", callback(0));
        assertEquals("100", server.records("groupQuits").get(0).getAsJsonObject().get("groupId").getAsString());
    }

    @Test
    public void aRequestIsAgreedThenItsNoticeDeletedEachHandingItsRowBack() throws Exception {
        saveLogin("13800000001", "123456");
        NewContactPresenter contacts = new NewContactPresenter(view(NewContactView.class));
        contacts.getNewContactList();
        assertEquals("getNewContactListSuccess", callback(0));
        // Agreeing sets the first contact application's status to 1. Deleting the notice then
        // removes that record, so the later agreeApply(1, 0) finds no record and gets the failure
        // callback.
        contacts.agreeApply(1, 4);
        assertEquals("agreeApplySuccess", callback(1));
        assertEquals(1, server.records("contactApplies").get(0).getAsJsonObject().get("status").getAsInt());
        contacts.deletedNotice(1, 4);
        assertEquals("deletedNoticeSuccess", callback(2));
        assertEquals(0, server.records("contactApplies").size());
        contacts.agreeApply(1, 0);
        assertEquals("agreeApplyFailure", callback(3));
    }

    @Test
    public void personalPageShowsTheFeedRenamesAndRemovesTheFriend() throws Exception {
        saveLogin("13800000001", "123456");
        PersonalPagePresenter page = new PersonalPagePresenter(view(PersonalPageView.class));
        // The feed's first argument is a PersonalDynamicBean whose data holds the user name.
        page.getDynamic("1", "1", "10");
        assertEquals("getPersonDynamicSuccess", callback(0));
        assertEquals("userName1", ((PersonalDynamicBean) argument(0, 0)).getData().getUserName());
        page.updateRemarks("2", "老李");
        assertEquals("updateRemarksSuccess", callback(1));
        assertEquals("老李", server.records("contacts").get(0).getAsJsonObject().get("remarks").getAsString());
        // The same friend is deleted twice: the first call succeeds and the second fails, and no
        // contact records are left.
        page.deleteFriend("2");
        assertEquals("deleteFriendSuccess", callback(2));
        page.deleteFriend("2");
        assertEquals("deleteFriendFailure", callback(3));
        JsonArray left = server.records("contacts");
        assertEquals(0, left.size());
    }

    @Test
    public void anInvitationIsAgreedOrOnFailureStaysOpenWithTheReason() throws Exception {
        saveLogin("13800000003", "123456");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserGroupBean invitation = new Gson().fromJson("{\"teamName\": \"语文教研团队\", \"contentId\": \"9\"}", UserGroupBean.class);
        // XPopup shows the pop on a plain activity. The portrait label and the invitation line are
        // filled from the bean's team name.
        TeamInvitationPop pop = (TeamInvitationPop) new XPopup.Builder(host).asCustom(new TeamInvitationPop(host, invitation)).show();
        assertEquals("团队", ((TextView) pop.findViewById(R.id.tv_name_on_portrait)).getText().toString());
        assertEquals("语文教研团队 邀请你加入", ((TextView) pop.findViewById(R.id.tv_name_team)).getText().toString());
        pop.findViewById(R.id.reject).performClick();
        // With contentId 9 the request fails: a toast appears and the pop is still shown.
        settle(() -> !toast().isEmpty());
        assertFalse(toast().isEmpty());
        assertTrue(pop.isShow());

        // With contentId 1, agreeing dismisses the pop and sets the first contact application's
        // status to 1.
        UserGroupBean sent = new Gson().fromJson("{\"teamName\": \"语文教研团队\", \"contentId\": \"1\"}", UserGroupBean.class);
        TeamInvitationPop agree = (TeamInvitationPop) new XPopup.Builder(host).asCustom(new TeamInvitationPop(host, sent)).show();
        agree.findViewById(R.id.agree).performClick();
        settle(agree::isDismiss);
        assertEquals(1, server.records("contactApplies").get(0).getAsJsonObject().get("status").getAsInt());
    }
}
