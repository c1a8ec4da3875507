// Stand-in for transport-runtime's Uploader as its critical section sees it (its private
// client-health metrics store), not the real library.
package h4;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;

public final class m_2 {
    public final ClientHealthMetricsStore i;

    public m_2(ClientHealthMetricsStore clientHealthMetricsStore) {
        this.i = clientHealthMetricsStore;
    }
}
