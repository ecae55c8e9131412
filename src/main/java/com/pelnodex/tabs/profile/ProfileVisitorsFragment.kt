/*
 * Shows the current user's profile visitors in a two-column grid that loads more pages as the user
 * scrolls near its end. The user id and unread-view count come from the activity's view model, and
 * this fragment's own view model holds the paging object that fetches pages and publishes the user
 * list. Each list it publishes goes into the adapter. Tapping a visitor stores that user in the
 * activity's view model and opens the user profile screen.
 */
package com.pelnodex.tabs.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnodex.MainActivity
import com.pelnodex.R
import com.pelnodex.databinding.FragmentProfileVisitorsBinding
import com.pelnodex.helpers.ToolbarOption
import com.pelnodex.tabs.profile.adapters.ProfileVisitorsAdapter
import com.pelnodex.tabs.profile.models.ProfileVisitorsViewModel

// Remaining items below the last visible one that trigger loading the next page
private const val DISTANCE = 2

class ProfileVisitorsFragment : Fragment() {
    private lateinit var binding : FragmentProfileVisitorsBinding
    lateinit var viewModel: ProfileVisitorsViewModel
    private var profileVisitorsAdapter: ProfileVisitorsAdapter? = null
    /**
     * Starts at 0, but onViewCreated replaces it, possibly with null; a null id stops every page
     * request, both initial and on scroll.
     */
    var currentUserId: Int? = 0
    var unreadViews: Int? = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileVisitorsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before observeData and getProfileVisitors, which both read viewModel.paging.
        viewModel = ViewModelProvider(this)[ProfileVisitorsViewModel::class.java]
        currentUserId = (activity as? MainActivity)?.viewModel?.currentUser?.value?.id
        unreadViews = (activity as? MainActivity)?.viewModel?.countersResponse?.value?.unreadViews
        if (currentUserId != null) {
            // A null count also counts as not 0, so the request passes 1 unless the count is
            // exactly 0.
            if (unreadViews != 0) {
                currentUserId?.let { viewModel.paging.getData(it, 1) }
            } else {
                currentUserId?.let { viewModel.paging.getData(it, 0) }
            }
        }

        // Registering the observer before the adapter exists is fine, because LiveData delivers
        // only once the view lifecycle is started, after this method returns.
        observeData()
        getProfileVisitors()
    }

    fun setupNavBar(){
        (activity as? MainActivity)?.setupNavigationBar("Profile Visitors", ToolbarOption.BACK)
    }

    private fun getProfileVisitors() {
        profileVisitorsAdapter = ProfileVisitorsAdapter(
        ) {
            (activity as? MainActivity)?.viewModel?.setUserData(it.user)
            // Only from this screen: a second quick tap must not navigate again.
            if (binding.root.findNavController().currentDestination?.id == R.id.profileVisitorsFragment)
                binding.root.findNavController()
                    .navigate(R.id.action_profileVisitorsFragment_to_userProfileFragment)
        }


        binding.profileVisitorsRecyclerView.apply {
            layoutManager = GridLayoutManager(context, 2)

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    val totalItemCount = layoutManager?.itemCount ?: 0
                    val lastVisiblePosition =
                        (binding.profileVisitorsRecyclerView.layoutManager as GridLayoutManager).findLastVisibleItemPosition()
                    // With 20 items and the last visible position at 19, remaining is 1, which is
                    // below DISTANCE, so a request is made; this repeats on each scroll event
                    // while the grid stays near its end.
                    val remaining = totalItemCount - lastVisiblePosition

                    if (remaining < DISTANCE) {
                        if (unreadViews != 0) {
                            currentUserId?.let { viewModel.paging.getData(it, 1) }
                        } else {
                            currentUserId?.let { viewModel.paging.getData(it, 0) }
                        }
                    }
                }
            })
        }
        binding.profileVisitorsRecyclerView.adapter = profileVisitorsAdapter
        // Fills the grid at once with any users already loaded, before the observer delivers.
        profileVisitorsAdapter?.setUsers(viewModel.paging.users.value ?: listOf())
    }

    private fun observeData() {
        viewModel.paging.users.observe(viewLifecycleOwner) { users ->
            profileVisitorsAdapter?.setUsers(users)
            // Hidden on the first delivered list, even an empty one.
            binding.profileVisitorsMainProgressBar.visibility = View.GONE
        }
    }


    /**
     * Restores the bottom bar and toolbar on every return to this screen, such as coming back from
     * the user profile.
     */
    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.showBottomNav()
        setupNavBar()
    }

}
