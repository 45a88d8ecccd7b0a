/*
 * Implementation of ServiceComponent. Its Builder requires both a ServiceModule and the parent
 * ApplicationComponent before build succeeds. initialize then wraps the module's Service factory
 * in a single ScopedProvider, so getServiceContext returns the same Service for the life of this
 * component.
 */
package com.dorromex.nearfriend.injector.component;

import android.app.Service;

import com.dorromex.nearfriend.injector.mudules.ServiceModule;
import com.dorromex.nearfriend.injector.mudules.ServiceModule_ProvideContextFactory;

import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerServiceComponent implements ServiceComponent {
  private Provider<Service> provideContextProvider;

  /**
   * Only Builder.build calls this, after both required values have been checked.
   */
  private DaggerServiceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The factory reads the ServiceModule from the builder, so the module must be set before build.
   */
  private void initialize(final Builder builder) {
    this.provideContextProvider =
        ScopedProvider.create(
            ServiceModule_ProvideContextFactory.create(builder.serviceModule));
  }

  @Override
  public Service getServiceContext() {
    return provideContextProvider.get();
  }

  public static final class Builder {
    private ServiceModule serviceModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Checks run in order, so when both values are missing the error names serviceModule.
     */
    public ServiceComponent build() {
      if (serviceModule == null) {
        throw new IllegalStateException("serviceModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerServiceComponent(this);
    }

    /**
     * Null arguments fail immediately with NullPointerException. Each setter returns this, and
     * calling it again replaces the earlier value.
     */
    public Builder serviceModule(ServiceModule serviceModule) {
      if (serviceModule == null) {
        throw new NullPointerException("serviceModule");
      }
      this.serviceModule = serviceModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
