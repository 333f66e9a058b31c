/*
 * Mutable holder pairing a GraphQL repository with a player converter; both fields start null.
 */
package app.graphql.repo;

import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository;

import converter.PlayerConverter;

public final class RepositoryHolder {
    public GraphQLRepository repository;
    public PlayerConverter converter;
}
