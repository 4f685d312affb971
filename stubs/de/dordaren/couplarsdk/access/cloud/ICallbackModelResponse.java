// Stand-in for the maker's SDK (de.dordaren.couplarsdk), served by no registry: the answer to a cloud request.
package de.dordaren.couplarsdk.access.cloud;

import java.util.List;

import okhttp3.Callback;

public interface ICallbackModelResponse extends Callback {
    void onModelBuildSuccess(List<?> models);
}
