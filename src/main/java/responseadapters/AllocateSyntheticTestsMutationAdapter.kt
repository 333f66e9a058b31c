package responseadapters

import app.ngp.graphql.AllocateSyntheticTest
import app.ngp.graphql.AllocateSyntheticTestsData
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the allocated synthetic tests (testId and cell of each) into AllocateSyntheticTestsData.
 */
internal object AllocateSyntheticTestsMutationAdapter : Adapter<AllocateSyntheticTestsData> {
  private val RESPONSE_NAMES: List<String> = listOf("allocateSyntheticTests")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllocateSyntheticTestsData {
    var _tests: List<AllocateSyntheticTest>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _tests = Test.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AllocateSyntheticTestsData(allocateSyntheticTests = _tests)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllocateSyntheticTestsData) {
    writer.name("allocateSyntheticTests")
    Test.obj().list().nullable().toJson(writer, customScalarAdapters, value.allocateSyntheticTests)
  }

  private object Test : Adapter<AllocateSyntheticTest> {
    private val NAMES: List<String> = listOf("testId", "cell")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllocateSyntheticTest {
      var _testId: Int? = null
      var _cell: Int? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> _testId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _cell = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AllocateSyntheticTest(testId = _testId ?: error("Field testId is missing"), cell = _cell ?: error("Field cell is missing"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllocateSyntheticTest) {
      writer.name("testId")
      IntAdapter.toJson(writer, customScalarAdapters, value.testId)
      writer.name("cell")
      IntAdapter.toJson(writer, customScalarAdapters, value.cell)
    }
  }
}
