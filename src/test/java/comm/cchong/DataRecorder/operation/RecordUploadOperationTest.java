/*
 * Uploads one step-counter record for the logged-in user through the stub server and checks the
 * value and type stored there. It then repeats the upload with a wrong password and expects an
 * error and no second stored record. RequestsTest's send helper runs each operation, with the same
 * Outcome given to the operation and to the helper, and that Outcome's error field is read
 * afterwards.
 */
package comm.cchong.DataRecorder.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.RequestsTest.Outcome;
import comm.cchong.Data.Model.CCUser;
import comm.cchong.DataRecorder.record.DataRecord;
import server.AccountArea;
import server.RecordArea;
import server.StubServer;

import static comm.cchong.BloodAssistant.net.RequestsTest.send;

@RunWith(RobolectricTestRunner.class)
public class RecordUploadOperationTest {

    @Test
    public void uploadsTheRecordForTheUserAndRefusesAWrongPassword() throws Exception {
        StubServer.start();
        StubServer.reset();
        // Registers amy with pw, so the first upload passes the account check on the server.
        StubServer.area(AccountArea.class).register("amy", "pw");
        CCUser user = new CCUser();
        user.Username = "amy";
        user.Password = "pw";
        BloodApp.getInstance().setCCUser(user);
        DataRecord record = new DataRecord();
        record.day = "2026-12-17";
        record.value = "5230";

        Outcome sent = new Outcome();
        send(new RecordUploadOperation("stepCounter", record, sent), sent);
        assertNull(sent.error);
        assertEquals("5230", StubServer.area(RecordArea.class).records.get("amy").get(0).getString("value"));
        assertEquals("stepCounter", StubServer.area(RecordArea.class).records.get("amy").get(0).getString("type"));

        user.Password = "wrong";
        Outcome refused = new Outcome();
        send(new RecordUploadOperation("stepCounter", record, refused), refused);
        assertNotNull(refused.error);
        // Still one record, so the refused upload stored nothing.
        assertEquals(1, StubServer.area(RecordArea.class).records.get("amy").size());
    }
}
