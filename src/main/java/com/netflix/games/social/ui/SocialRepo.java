/*
 * Declares the data operations the social UI needs: one-shot actions on a player by id, bulk add
 * and clear, loaders for each category of players, and Flows that emit player lists or a single
 * player as they change.
 */
package com.netflix.games.social.ui;

import java.util.List;

import app.social.FriendsFlowWrapper;
import app.social.AvailableCountFlow;

import app.social2.ContentRenderer;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public abstract interface SocialRepo {
  
  /**
   * Methods taking a Continuation are Kotlin suspend functions as seen from Java: each returns
   * either its result or the coroutine suspension marker, and in the latter case delivers the
   * result later through the continuation.
   */
  public abstract Object acceptFriend(String paramString, Continuation paramContinuation);
  
  public abstract Object addPlayers(List paramList, Continuation paramContinuation);
  
  public abstract Object applyUpdate(ContentRenderer paramContentRenderer, Continuation paramContinuation);
  
  public abstract Object blockPlayer(String paramString, Continuation paramContinuation);
  
  public abstract Object clearPlayers(Continuation paramContinuation);
  
  public abstract Object declineFriend(String paramString, Continuation paramContinuation);
  
  public abstract Object findPlayer(String paramString, Continuation paramContinuation);
  
  /**
   * These two return their flow holders directly, without suspending.
   */
  public abstract AvailableCountFlow getPresence();
  
  public abstract FriendsFlowWrapper getSettings();
  
  public abstract Object inviteFriend(String playerId, Continuation continuation);
  
  public abstract Object loadAllPlayers(Continuation continuation);
  
  public abstract Object loadBlocked(Continuation continuation);
  
  public abstract Object loadInvites(Continuation continuation);
  
  public abstract Object loadMuted(Continuation continuation);
  
  public abstract Object loadReports(Continuation continuation);
  
  public abstract Object loadRequests(Continuation continuation);
  
  /**
   * The observe methods return a Flow without suspending; values arrive only when the Flow is
   * collected.
   */
  public abstract Flow observeAllPlayers();
  
  public abstract Flow observeBlocked();
  
  public abstract Flow observeFriends();
  
  public abstract Flow observePlayer(String playerId);
  
  public abstract Flow observeReports();
  
  public abstract Flow observeRequests();
  
  public abstract Object muteNotifications(String playerId, Continuation continuation);
  public abstract Object reportPlayer(String playerId, Continuation continuation);
  public abstract Object removePlayer(String playerId, Continuation continuation);
}
