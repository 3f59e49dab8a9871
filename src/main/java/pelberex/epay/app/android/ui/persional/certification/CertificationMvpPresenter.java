/*
 * Declares the two requests the certification screen makes of its presenter: submitting identity
 * details with two picture URLs, and uploading a single picture file.
 */
package pelberex.epay.app.android.ui.persional.certification;

import app.android.framework.mvp.di.PerActivity;
import app.android.framework.mvp.ui.base.MvpPresenter;

import java.io.File;

@PerActivity
public interface CertificationMvpPresenter<V extends CertificationMvpView> extends MvpPresenter<V> {
    void submitAuthInfoRequest(String name, Integer id_type, String idno, String pic_positive_url, String pic_reverse_url);

    void uploadFileRequest(File file);
}
