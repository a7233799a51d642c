/*
 * Posts a new free problem made of a title, the encoded post content, an optional clinic number
 * and a doc type. Each constructor turns its input into postContent through
 * CreateProblemWithContentOperation.generatePostContent. The reply is parsed into a
 * ProblemAcceleration.
 */
package comm.cchong.BloodAssistant.net.request;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import comm.cchong.BloodAssistant.Modules.consult.doctor.ProblemAcceleration;
import comm.cchong.BloodAssistant.consult.LocalPost;
import comm.cchong.BloodAssistant.consult.PatientInfo;
import comm.cchong.BloodAssistant.consult.ProblemPost;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.BloodAssistant.net.CreateProblemWithContentOperation;
import comm.cchong.G7Annotation.Network.Http.G7HttpMethod;

import java.util.ArrayList;

/**
 * Create a free problem request
 */
public class FreeProblemCreateRequest extends Operation {

    private String postContent;
    private String title = "";
    private int clinicId = -1;

    /**
     * Doc type that is posted when the constructor used does not supply one.
     */
    private String problemDocType = "n";

	public FreeProblemCreateRequest(int clinicId, String image, String text, String gender, String age, OperationCallback callback) {
		super(callback);

        this.clinicId = clinicId;

        // Posts are indexed in order. With an image, the image post is 0 and the text post is 1;
        // without an image, the text post is 0.
        ArrayList<ProblemPost> posts = new ArrayList<ProblemPost>();
        int index = 0;
        if (!TextUtils.isEmpty(image)) {
            // The image post starts with empty local fields and gets the given image as its remote
            // URI.
            final LocalPost aPost = LocalPost.LocalProblemImagePost("", "", index);
            aPost.setRemoteURI(image);
            posts.add(aPost);
            index++;
        }
        posts.add(LocalPost.LocalProblemTextPost(text, index));
        
        PatientInfo aPatientInfo = null;
        // Patient info is built only when a gender is given, so an age passed without a gender is
        // dropped.
        if (!TextUtils.isEmpty(gender)) {
        	aPatientInfo = new PatientInfo();
        	aPatientInfo.setGender(gender);
        	aPatientInfo.setPatientAge(age);
        }
        this.postContent = CreateProblemWithContentOperation.generatePostContent(posts, aPatientInfo);
	}

    public FreeProblemCreateRequest(
            String title,
            int clinicId,
            PatientInfo aPatient,
            String docType,
            ArrayList<ProblemPost> posts,
            OperationCallback callback) {
		super(callback);

        this.title = title;
        this.clinicId = clinicId;
        this.problemDocType = docType;
        // With null posts, postContent stays null and the content field is posted with a null
        // value.
        if (posts != null) {
            this.postContent = CreateProblemWithContentOperation.generatePostContent(posts, aPatient);
        }
	}

    public FreeProblemCreateRequest(String title, String docType, ArrayList<ProblemPost> posts, OperationCallback callback) {
        super(callback);

        this.title = title;
        this.problemDocType = docType;
        if (posts != null) {
            this.postContent = CreateProblemWithContentOperation.generatePostContent(posts, null);
        }
    }

	@Override
	public String buildUrlQuery() {
		return String.format("/api/v4/free_problem/create/");
	}

	@Override
	protected String[] getPostData() {
        // The key is clinic_no only when a clinic was set; otherwise it is the literal "null" with
        // value "-1". For example, clinicId 12 gives clinic_no=12, and clinicId -1 gives null=-1.
        String[] rtn = new String[] { "title", title,
                                      "content", this.postContent,
                                      (this.clinicId != -1? "clinic_no" : "null" ), String.valueOf(this.clinicId),
                                      "doc_type", this.problemDocType};

        return rtn;
	}

	@Override
	protected OperationResult parseResponseString(Context context,
			String responseString) {

        // Logs the raw reply at error level.
        Log.e("creationResult", responseString);

        ProblemAcceleration problemAcceleration = new ProblemAcceleration();

        // The ProblemAcceleration fills itself from the raw reply string.
        problemAcceleration.fromJSONString(responseString);
        return new OperationResult(problemAcceleration);
	}

	@Override
	public G7HttpMethod getMethod() {
		return G7HttpMethod.POST;
	}
}
