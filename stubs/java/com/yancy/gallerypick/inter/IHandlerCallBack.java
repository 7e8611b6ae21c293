// Stand-in for GalleryPick's IHandlerCallBack: only the members this app calls.
package com.yancy.gallerypick.inter;

import java.util.List;

/** Events of one pick: onStart, then onSuccess (the chosen file paths) or onCancel or onError, then onFinish. */
public interface IHandlerCallBack {
    void onStart();

    void onSuccess(List<String> photoList);

    void onCancel();

    void onFinish();

    void onError();
}
