// Stand-in for the NIFCLOUD mbaas SDK's query callback (see NCMB): the records found, or the error.
package com.nifcloud.mbaas.core;

import java.util.List;

public interface FindCallback<T> {
    void done(List<T> results, NCMBException e);
}
