package app.api;

import kotlin.jvm.internal.Intrinsics;
import remote.ApiService;

public final class WwwOnlyHolder {
    public final ApiService repository;

    // Each variant reports its own parameter name when the repository is null.
    public WwwOnlyHolder(ApiService repository, int variant) {
        // Both branches report "wwwApiRepository", so the variant has no effect.
        switch (variant) {
            case 1:
                Intrinsics.checkNotNullParameter(repository, "wwwApiRepository");
                this.repository = repository;
                // Returning keeps the final field assigned exactly once.
                return;
            default:
                Intrinsics.checkNotNullParameter(repository, "wwwApiRepository");
                this.repository = repository;
                return;
        }
    }
}
