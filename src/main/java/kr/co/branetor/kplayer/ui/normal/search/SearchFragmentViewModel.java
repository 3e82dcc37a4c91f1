/*
 * Holds the search screen's repository, data source and preferences, along with three live data
 * channels for results, loading and errors that start with no value. Nothing in this class writes
 * to them, so observers only receive values written through these public fields from elsewhere.
 */
package kr.co.branetor.kplayer.ui.normal.search;

import androidx.lifecycle.MutableLiveData;

import app.api.WwwOnlyHolder;

import app.ui.base.BaseViewModel;

import handlers.SearchFactory;

import app.tagged.TaggedHolder;

public final class SearchFragmentViewModel extends BaseViewModel {

  public final MutableLiveData resultLiveData;
  public final MutableLiveData loadingLiveData;
  public final MutableLiveData errorLiveData;
  public final WwwOnlyHolder repository;
  public final TaggedHolder dataSource;
  public final SearchFactory preferences;

  public SearchFragmentViewModel(WwwOnlyHolder wwwOnlyHolder, TaggedHolder taggedHolder, SearchFactory searchFactory) {
    this.repository = wwwOnlyHolder;
    this.dataSource = taggedHolder;
    this.preferences = searchFactory;
    this.resultLiveData = new MutableLiveData();
    this.loadingLiveData = new MutableLiveData();
    this.errorLiveData = new MutableLiveData();
  }
}
