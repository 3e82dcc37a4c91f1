/*
 * Dependency-injection provider for PwwwApiRepositoryImpl. Each get() asks serviceProvider for a
 * service and builds a new repository, with nothing cached between calls.
 */
package kr.co.branetor.data.repositoryimpl.pwwwapi;

import kr.co.branetor.data.source.remote.PwwwApiService;

import javax.inject.Provider;

public final class PwwwApiRepositoryImpl_Factory implements Provider {
    private final Provider serviceProvider;

    private PwwwApiRepositoryImpl_Factory(Provider serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static PwwwApiRepositoryImpl_Factory create(Provider serviceProvider) {
        return new PwwwApiRepositoryImpl_Factory(serviceProvider);
    }

    public static PwwwApiRepositoryImpl newInstance(PwwwApiService service) {
        return new PwwwApiRepositoryImpl(service);
    }

    @Override // mg.Provider
    public PwwwApiRepositoryImpl get() {
        // The raw Provider must yield a PwwwApiService, or this cast throws ClassCastException.
        return newInstance((PwwwApiService) this.serviceProvider.get());
    }
}
