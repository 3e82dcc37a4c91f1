package app.di;

import app.api.WwwVodRepositoryHolder;
import data.ApiService;

/**
 * Holds one SwitchingProvider for each view model id from 0 to 22. Each one is bound to this
 * instance and to the shared component.
 */
public final class ViewModelCImpl extends ViewBindings {
    public final AppComponent component;

    public final SwitchingProvider viewModelProvider0;

    public final SwitchingProvider viewModelProvider1;

    public final SwitchingProvider viewModelProvider2;

    public final SwitchingProvider viewModelProvider3;

    public final SwitchingProvider viewModelProvider4;

    public final SwitchingProvider viewModelProvider5;

    public final SwitchingProvider viewModelProvider6;

    public final SwitchingProvider viewModelProvider7;

    public final SwitchingProvider viewModelProvider8;

    public final SwitchingProvider viewModelProvider9;

    public final SwitchingProvider viewModelProvider10;

    public final SwitchingProvider viewModelProvider11;

    public final SwitchingProvider viewModelProvider12;

    public final SwitchingProvider viewModelProvider13;

    public final SwitchingProvider viewModelProvider14;

    public final SwitchingProvider viewModelProvider15;

    public final SwitchingProvider viewModelProvider16;

    public final SwitchingProvider viewModelProvider17;

    public final SwitchingProvider viewModelProvider18;

    public final SwitchingProvider viewModelProvider19;

    public final SwitchingProvider viewModelProvider20;

    public final SwitchingProvider viewModelProvider21;

    public final SwitchingProvider viewModelProvider22;

    public ViewModelCImpl(AppComponent component, ViewModelComponent viewModelComponent) {
      // This is assigned before the providers are created. They store this instance and read
      // component only when get() runs.
      this.component = component;
      // Each field suffix equals the id passed in. A new case in SwitchingProvider needs a
      // matching field and constructor line here.
      this.viewModelProvider0 = new SwitchingProvider(component, this, 0);
      this.viewModelProvider1 = new SwitchingProvider(component, this, 1);
      this.viewModelProvider2 = new SwitchingProvider(component, this, 2);
      this.viewModelProvider3 = new SwitchingProvider(component, this, 3);
      this.viewModelProvider4 = new SwitchingProvider(component, this, 4);
      this.viewModelProvider5 = new SwitchingProvider(component, this, 5);
      this.viewModelProvider6 = new SwitchingProvider(component, this, 6);
      this.viewModelProvider7 = new SwitchingProvider(component, this, 7);
      this.viewModelProvider8 = new SwitchingProvider(component, this, 8);
      this.viewModelProvider9 = new SwitchingProvider(component, this, 9);
      this.viewModelProvider10 = new SwitchingProvider(component, this, 10);
      this.viewModelProvider11 = new SwitchingProvider(component, this, 11);
      this.viewModelProvider12 = new SwitchingProvider(component, this, 12);
      this.viewModelProvider13 = new SwitchingProvider(component, this, 13);
      this.viewModelProvider14 = new SwitchingProvider(component, this, 14);
      this.viewModelProvider15 = new SwitchingProvider(component, this, 15);
      this.viewModelProvider16 = new SwitchingProvider(component, this, 16);
      this.viewModelProvider17 = new SwitchingProvider(component, this, 17);
      this.viewModelProvider18 = new SwitchingProvider(component, this, 18);
      this.viewModelProvider19 = new SwitchingProvider(component, this, 19);
      this.viewModelProvider20 = new SwitchingProvider(component, this, 20);
      this.viewModelProvider21 = new SwitchingProvider(component, this, 21);
      this.viewModelProvider22 = new SwitchingProvider(component, this, 22);
    }

    /**
     * Each call builds a new holder, always with number 0, so cases 9, 16, 17 and 20 each get a
     * separate instance.
     */
    public final WwwVodRepositoryHolder createHelper() {
      return new WwwVodRepositoryHolder((ApiService) component.provider8.get(), 0);
    }
  }
