/*
 * Tests JSON reading and writing through several app models. Nested objects and lists are read
 * from a string and written back by toString, and null or non-JSON input leaves fields as they
 * were. The first present of two keys is used, absent fields fall back to defaults, and ResultList
 * builds a separate item from a seed for each array entry, filling fields inherited from the
 * item's superclass.
 */
package comm.cchong.G7Annotation;

import static org.junit.Assert.*;

import comm.cchong.BloodAssistant.Modules.consult.doctor.DoctorInfo;
import comm.cchong.BloodAssistant.consult.ClinicHomeData;
import comm.cchong.BloodAssistant.consult.ClinicInfo;
import comm.cchong.BloodAssistant.consult.PatientInfo;
import comm.cchong.BloodAssistant.consult2.PediaArticle;
import comm.cchong.BloodAssistant.consult2.ResultList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JSONableObjectTest {

    @Test
    public void readsNestedModelsAndListsAndWritesThemBack() {
        // problem_price arrives as a string and new_version as a number, so the reader converts
        // both: 8 to an int and 2.1 to a string.
        ClinicHomeData data = (ClinicHomeData) new ClinicHomeData().fromJSONString(
                "{\"problem_price\":\"8\",\"new_version\":2.1,\"news_tabs\":[{\"type\":\"MYBJ\",\"name\":\"Baby\"}],"
                + "\"clinic_list\":[{\"clinic_no\":3,\"clinic_name\":\"Heart\",\"doctor_recommends\":[\"d1\",\"d2\"]}],"
                + "\"survey\":{}}");
        assertEquals(8, data.getProblemPrice());
        assertEquals("2.1", data.getNewVersion());
        // The input has no feedback phone, so the model's own default value is returned.
        assertEquals("4000000000", data.getFeedbackPhone());
        // An empty survey object still yields a survey model.
        assertNotNull(data.getSurvey());

        // A round trip through toString must give back the tabs, the clinic and the price.
        ClinicHomeData copy = (ClinicHomeData) new ClinicHomeData().fromJSONString(data.toString());
        assertEquals("MYBJ", copy.getNewsTabList().get(0).getType());
        assertEquals("Baby", copy.getNewsTabList().get(0).getName());
        ClinicInfo clinic = copy.getClinicList().get(0);
        assertEquals(3, clinic.getClinicId());
        assertEquals("Heart", clinic.getClinicName());
        assertEquals("d2", clinic.getDocRecommendsList().get(1));
        assertEquals(8, copy.getProblemPrice());

        // Neither null nor a malformed string clears the clinic list read before.
        copy.fromJSONString(null);
        copy.fromJSONString("not json");
        assertEquals("Heart", copy.getClinicList().get(0).getClinicName());
    }

    @Test
    public void firstPresentKeyWinsAndDefaultsApplyWhenAbsent() throws Exception {
        DoctorInfo doctor = new DoctorInfo();
        doctor.fromJSONObject(new JSONObject("{\"clinic_name\":\"B\"}"));
        assertEquals("B", doctor.mClinicName);
        // When both clinic and clinic_name are present, clinic is used.
        doctor.fromJSONObject(new JSONObject("{\"clinic\":\"A\",\"clinic_name\":\"B\"}"));
        assertEquals("A", doctor.mClinicName);

        // selected arrives as the string true and is read as a boolean, and patient id is absent,
        // so it falls back to -1.
        PatientInfo patient = (PatientInfo) new PatientInfo().fromJSONString("{\"selected\":\"true\",\"name\":\"Li\"}");
        assertTrue(patient.isIsSelected());
        assertEquals(-1, patient.getPatientId());
        // A later read without selected sets it back to false rather than keeping the earlier
        // true.
        patient.fromJSONString("{\"name\":\"Wang\"}");
        assertFalse(patient.isIsSelected());
    }

    @Test
    public void resultListGivesEachEntryItsOwnItemWithSuperclassFields() throws Exception {
        ResultList<PediaArticle> list = new ResultList<PediaArticle>();
        // The seed supplies the item type used for each entry of result.
        list.setSeed(new PediaArticle());
        list.fromJSONObject(new JSONObject("{\"type\":\"pedia\",\"result\":["
                + "{\"type\":\"a\",\"title\":\"one\",\"doctors\":[{\"name\":\"D1\"}]},"
                + "{\"type\":\"b\",\"title\":\"two\",\"doctors\":[{\"name\":\"D2\"}]}]}"));
        assertEquals("pedia", list.getResultType());
        PediaArticle first = list.getSubResultList().get(0);
        assertEquals("a", first.getResultType());
        assertEquals("D1", first.getDoctorList().get(0).getDoctorName());
        // Each item holds only its own doctor, so the entries do not share one list.
        assertEquals(1, first.getDoctorList().size());
        assertEquals("D2", list.getSubResultList().get(1).getDoctorList().get(0).getDoctorName());
    }
}
