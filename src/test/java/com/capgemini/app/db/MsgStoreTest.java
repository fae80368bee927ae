/*
 * Exercises the chat message DAO on a freshly initialised database. Rows for two chats are
 * inserted, then read back per chat and by server message id. One row is updated by its client
 * uuid, and then every chat but one is deleted. DbInitialize.init has to run before any
 * DbSession.get(), which is why it is done in @Before.
 */
package com.capgemini.app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.capgemini.app.db.config.DbInitialize;
import com.capgemini.app.db.config.DbSession;
import com.capgemini.app.db.entity.MsgEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The online-help chat's message store (J38): rows kept per chat, updated by uuid, cleared for other chats. */
@RunWith(RobolectricTestRunner.class)
public class MsgStoreTest {

    @Before
    public void setUp() {
        DbInitialize.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void storesAndReadsMessagesByChat() {
        // The first argument is the uuid and the second the chat id, and the last is the server
        // message id, which is what queryMsgIsExist looks up. u1 starts with a null id and status
        // "sending", like a message not yet acknowledged.
        DbSession.get().msgDao().insertAll(
                DbSession.generateMsgTabEntity("u1", "chatA", "url", "tok", "10:00", "OUT", "hello", "TEXT", "me", "sending", null),
                DbSession.generateMsgTabEntity("u2", "chatA", "url", "tok", "10:01", "IN", "hi there", "TEXT", "agent", "ok", "m2"),
                DbSession.generateMsgTabEntity("u3", "chatB", "url", "tok", "09:00", "OUT", "old", "TEXT", "me", "ok", "m3"));

        List<MsgEntity> chatA = DbSession.get().msgDao().queryMsgInChatId("chatA");
        assertEquals(2, chatA.size());
        assertEquals("hi there", DbSession.get().msgDao().queryMsgIsExist("m2").Message_c);

        // a sent message gets its server id and status once the server answers
        DbSession.get().msgDao().updateMsg("u1", "m1", "hello", "OUT", "me", "TEXT", "10:00", "ok");
        MsgEntity sent = DbSession.get().msgDao().queryMsguuid("u1");
        assertEquals("m1", sent.MsgId);
        assertEquals("ok", sent.MsgStatus);

        // a new chat drops the rows of every other chat
        DbSession.get().msgDao().delAllOtherMsg("chatA");
        assertEquals(0, DbSession.get().msgDao().queryMsgInChatId("chatB").size());
        // chatA's two rows survive, out of the three inserted.
        assertEquals(2, DbSession.get().msgDao().getAll().size());
        // A null id finds no row and returns null instead of throwing.
        assertNull(DbSession.get().msgDao().queryMsgIsExist(null));
    }
}
