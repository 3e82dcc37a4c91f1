/*
 * Keeps a required MfApiRepository in a public final field, checked for null by the Kotlin runtime
 * when constructed.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.domain.repository.mfapi.MfApiRepository;

public final class VodRepositoryOwner {
    public final MfApiRepository repository;

    // Each variant reports its own parameter name when the repository is null.
    public VodRepositoryOwner(MfApiRepository repository, int variant) {
        // Every variant, listed or falling to default, reports vodApiRepository and stores the
        // same argument, so behavior is identical for 1, 2 or any other value.
        switch (variant) {
            case 1:
                Intrinsics.checkNotNullParameter(repository, "vodApiRepository");
                this.repository = repository;
                return;
            case 2:
                Intrinsics.checkNotNullParameter(repository, "vodApiRepository");
                this.repository = repository;
                return;
            default:
                Intrinsics.checkNotNullParameter(repository, "vodApiRepository");
                this.repository = repository;
                return;
        }
    }
}
