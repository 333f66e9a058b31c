package app.availability

/** Holds a service's current [Availability]; it starts unknown. */
class AvailabilityHolder {
    @Volatile
    var state: Availability = Availability.UNKNOWN
}
