/*
 * Holds one non-null MfApiRepository in a public final field, with the null check done by the
 * Kotlin runtime during construction.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.domain.repository.mfapi.MfApiRepository;

public final class MfVodRepositoryOwner {
    public final MfApiRepository repository;

    // Each variant reports its own parameter name when the repository is null.
    public MfVodRepositoryOwner(MfApiRepository repository, int variant) {
        // The null report names vodApiRepository for variants 1 and 4, and mfApiRepository for 2,
        // 3 and all other values, for example 0. Whatever the variant, the stored field is the
        // argument itself, assigned once before returning.
        switch (variant) {
            case 1:
                Intrinsics.checkNotNullParameter(repository, "vodApiRepository");
                this.repository = repository;
                return;
            case 2:
                Intrinsics.checkNotNullParameter(repository, "mfApiRepository");
                this.repository = repository;
                return;
            case 3:
                Intrinsics.checkNotNullParameter(repository, "mfApiRepository");
                this.repository = repository;
                return;
            case 4:
                Intrinsics.checkNotNullParameter(repository, "vodApiRepository");
                this.repository = repository;
                return;
            default:
                Intrinsics.checkNotNullParameter(repository, "mfApiRepository");
                this.repository = repository;
                return;
        }
    }
}
