// Stand-in for Firebase Storage (not served): the task of a storage transfer.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

public class StorageTask<ResultT> extends Task<ResultT> {
    protected StorageTask(ResultT result, Exception exception) {
        super(result, exception);
    }
}
