package store;

import com.netflix.msl.MslException;

import crypto.EntityAuthenticationData;

import java.util.HashSet;
import java.util.Set;

import tokens.BookmarkEntry;
import tokens.MasterToken;

/** Keeps the message layer's tokens: master tokens with their crypto contexts, users' tokens and service tokens. */
public interface MslStore {
    void setEntityData(MasterToken masterToken, EntityAuthenticationData cryptoContext);

    EntityAuthenticationData getEntityData(MasterToken masterToken);

    void removeEntityData(MasterToken masterToken);

    MasterToken findCompatibleEntity();

    long nextSequenceNumber(MasterToken masterToken);

    void setUserAuthData(String userId, BookmarkEntry userIdToken) throws MslException;

    BookmarkEntry getUserAuthData(String userId);

    void removeUserAuthData(BookmarkEntry userIdToken);

    void addTokens(HashSet serviceTokens) throws MslException;

    Set getTokensFor(MasterToken masterToken, BookmarkEntry userIdToken) throws MslException;

    void deleteTokens(String name, MasterToken masterToken, BookmarkEntry userIdToken) throws MslException;
}
