package app.api;

import kotlin.jvm.internal.Intrinsics;
import remote.ApiService;

public final class WwwRepositoryHolder {
    public final ApiService repository;

    // Each variant reports its own parameter name when the repository is null.
    public WwwRepositoryHolder(ApiService repository, int variant) {
        // Only variant 2 reports "vodApiRepository"; 1 and all other values report
        // "wwwApiRepository".
        switch (variant) {
            case 1:
                Intrinsics.checkNotNullParameter(repository, "wwwApiRepository");
                this.repository = repository;
                // Returning keeps the final field assigned exactly once.
                return;
            case 2:
                Intrinsics.checkNotNullParameter(repository, "vodApiRepository");
                this.repository = repository;
                return;
            default:
                Intrinsics.checkNotNullParameter(repository, "wwwApiRepository");
                this.repository = repository;
                return;
        }
    }
}
