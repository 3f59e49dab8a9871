/*
 * Callbacks the presenter uses to hand back an uploaded picture's details, or to signal that a
 * submission succeeded.
 */
package pelberex.epay.app.android.ui.persional.certification;

import app.android.framework.mvp.data.network.model.FileUploadResponse;
import app.android.framework.mvp.ui.base.MvpView;

public interface CertificationMvpView extends MvpView {
    //上传图片结果
    void showUploadFileResult(FileUploadResponse.Content pic_url);

    void showAuthResult();
}
