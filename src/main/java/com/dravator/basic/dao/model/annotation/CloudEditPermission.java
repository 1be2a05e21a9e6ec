/*
 * Groups five string keys for cloud manuscript-editing permissions as constants on an annotation
 * type. Because the annotation has SOURCE retention, it is dropped after compilation, while its
 * constants stay usable in code.
 */
package com.dravator.basic.dao.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.SOURCE)
public @interface CloudEditPermission {
    String SHOW_DRAFT_MANUS_ENTRY = "showDraftManusEntry";
    String MY_MANUSCRIPT = "myManuscript";
    String MANUSCRIPT_CLOUD_LIBRARY = "manuscriptCloudLibrary";
    String PERCENT_ERROR_CORRECT = "percentErrorCorrect";
    String HANDLE_MANUSCRIPT = "handleManuscript";
}
