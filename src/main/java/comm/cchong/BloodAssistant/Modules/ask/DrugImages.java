/*
 * JSON mapping of two image strings, read from the keys start_image and drug_image.
 */
package comm.cchong.BloodAssistant.Modules.ask;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class DrugImages extends JSONableObject {
	@JSONDict(key = "start_image")
	public String startImage;
	@JSONDict(key = "drug_image")
	public String drugImage;
}
