/*
 * Click handler set by AskMessage.renderView. It passes NV.o the same arguments as
 * AdClickListener: the message's url under "z5", its title under "z6", and "block_image" as false.
 */
package comm.cchong.BloodAssistant.Modules.ask;

import android.content.Context;
import android.view.View;

import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.G7Annotation.Navigator.NV;

class MessageWebClickListener implements View.OnClickListener {
    final Context context;
    final AskMessage message;

    MessageWebClickListener(AskMessage message, Context context) {
        super();
        this.message = message;
        this.context = context;
    }

    @Override
    public void onClick(final View view) {
        NV.o(this.context, CommonWebViewActivity40.class, "z5", this.message.url, "z6", this.message.title, "block_image", false);
    }
}
